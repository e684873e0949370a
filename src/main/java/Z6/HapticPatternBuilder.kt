package Z6

import android.os.VibrationEffect

object HapticPatternBuilder {
    /** A one-shot waveform (no repeat) of the given pulse lengths and amplitudes. */
    fun waveform(timings: LongArray, amplitudes: IntArray): VibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, -1)
}
