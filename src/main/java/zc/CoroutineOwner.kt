package zc

class CoroutineOwner
