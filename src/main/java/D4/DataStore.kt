/*
 * Declares DataStore, built from an Android Context it does not keep.
 */
package D4

import android.content.Context

class DataStore(context: Context)
