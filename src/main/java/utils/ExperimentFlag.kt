/*
 * Lists experiment flags; ExperimentManager looks each one up under "experiment_" plus its name.
 */
package utils

enum class ExperimentFlag { APP_CM_FACEBOOK_EVENTS }
