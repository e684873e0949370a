/*
 * Checks the dependency graph from outside: each numbered SwitchingProvider of a fresh
 * ViewModelComponent, read by reflection, must build the view model class named at that position
 * in GraphViewModelFactory.VIEW_MODELS. Singletons must be shared, and scoped and unscoped
 * factories must hand out new objects. A StubBackend seeded with an empty JSON object serves
 * requests and is closed after every test.
 */
package app.di

import P6.ChallengeViewModel
import R6.ConsentViewModel
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import backend.StubBackend
import managers.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GraphTest {
    private val backend = StubBackend(File.createTempFile("backend", ".json").apply { writeText("{}"); deleteOnExit() })
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * Runs after backend is created, so the property already holds that backend's URL when a test
     * builds a component.
     */
    init { System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl) }

    @After fun stop() = backend.close()

    private fun component() = ViewModelComponent(app.appComponent, app.singletonComponent, SavedStateHandle())

    /**
     * Reads the public field named provider plus the index, for example provider29, and asks its
     * SwitchingProvider for a new instance.
     */
    private fun build(component: ViewModelComponent, index: Int) =
        (ViewModelComponent::class.java.getField("provider$index").get(component) as SwitchingProvider).get()

    @Test
    fun everyIndexYieldsItsViewModel() {
        val component = component()
        GraphViewModelFactory.VIEW_MODELS.forEachIndexed { i, name -> assertEquals(name, build(component, i).javaClass.name) }
        assertSame(app.appComponent.userRepository.get(), (build(component, 29) as ChallengeViewModel).userRepository)
        // Index 69 has no case, so get throws an AssertionError whose message is just the index.
        assertEquals("69", assertThrows(AssertionError::class.java) { SwitchingProvider(app.appComponent, component, 69).get() }.message)
    }

    @Test
    fun consentIdIsCreatedOnceAndKept() {
        val id = (build(component(), 65) as ConsentViewModel).consentScreenUUID
        assertEquals(id, AppSettings.appsettings.getString("consentScreenUUID", null))
        // A second, separate component reads the stored id instead of creating another one.
        assertEquals(id, (build(component(), 65) as ConsentViewModel).consentScreenUUID)
    }

    @Test
    fun scopedComponentsBuildTheirObjects() {
        val scope = ActivityScopeComponent(app.appComponent, app.singletonComponent, Robolectric.buildActivity(GraphActivity::class.java).get())
        assertEquals(setOf(true), scope.classNameKeys().values.toSet())
        assertEquals(69, scope.classNameKeys().size)
        // Each pair of calls yields distinct objects, so neither factory caches its result.
        assertNotSame(scope.createOwnerScope(), scope.createOwnerScope())
        val component = component()
        assertNotSame(ViewModelComponent.createOrderPaymentRepository(component), ViewModelComponent.createOrderPaymentRepository(component))
    }

    @Test
    fun activityGetsViewModelsFromTheGraph() {
        val intent = Intent(app, GraphActivity::class.java).putExtra("source", "push")
        val activity = Robolectric.buildActivity(GraphActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ConsentViewModel::class.java]
        // The intent extra reaches the view model's SavedStateHandle under the same key.
        assertEquals("push", viewModel.savedStateHandle.get<String>("source"))
        assertEquals(AppSettings.appsettings.getString("consentScreenUUID", null), viewModel.consentScreenUUID)
    }
}
