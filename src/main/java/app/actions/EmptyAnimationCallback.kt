package app.actions

/** An animation callback that does nothing. */
object EmptyAnimationCallback : () -> Unit {
    override fun invoke() {}
}
