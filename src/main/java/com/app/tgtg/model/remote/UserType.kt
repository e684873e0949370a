/*
 * A single user type; enums serialize by constant name, so renaming USER changes the value on the
 * wire.
 */
package com.app.tgtg.model.remote

enum class UserType { USER }
