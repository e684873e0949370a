package cleanup

fun interface Releasable {
    fun release()
}
