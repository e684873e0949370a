// Stand-in for the dependency-injection library's retained-lifecycle holder (minified as
// Wb.RetainedLifecycleHolder), kept once per app by SingletonComponent; nothing calls into it.
package Wb

class RetainedLifecycleHolder
