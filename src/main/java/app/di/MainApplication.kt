package app.di

import android.app.Application
import managers.AppSettings

/** The app: builds the object graph once at start. */
class MainApplication : Application() {
    lateinit var appComponent: AppComponent
    lateinit var singletonComponent: SingletonComponent

    override fun onCreate() {
        super.onCreate()
        AppSettings.init(this)
        appComponent = AppComponent(this)
        singletonComponent = SingletonComponent(appComponent)
    }
}
