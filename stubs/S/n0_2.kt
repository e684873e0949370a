/* Stand-in for the Compose runtime's parcelable long state under its minified name. */
package S

class n0_2(value: Long) : Y0_2(value)
