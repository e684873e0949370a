package states

/** What the delivery tab shows: its content (this base state), or the empty, error or offline state. */
open class ViewState

class ViewStateEmpty : ViewState()

class ViewStateError : ViewState()

class ViewStateOffline : ViewState()
