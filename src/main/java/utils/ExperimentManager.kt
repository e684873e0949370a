package utils

import managers.AppSettings

class ExperimentManager {
    /** The user's variant of [flag], or null when the user is not in the experiment. */
    fun getExperiment(flag: ExperimentFlag): String? = AppSettings.appsettings.getString("experiment_" + flag.name, null)
}
