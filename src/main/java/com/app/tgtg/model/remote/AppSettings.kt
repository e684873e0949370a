/*
 * Server app settings; a missing show_card_issue_warning key decodes as false.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppSettings(@SerialName("show_card_issue_warning") val showCardIssueWarning: Boolean = false)
