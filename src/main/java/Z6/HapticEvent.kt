package Z6

/** A haptic pulse train: [count] pulses at [frequency] Hz (1..100) and [intensity] percent (1..100). */
class HapticData(val count: Int, val frequency: Int, val intensity: Int)

/** A haptic event: [onTrigger] runs when it fires, then [hapticData], if any, vibrates. */
class HapticEvent(val onTrigger: (() -> Unit)?, val hapticData: HapticData?)
