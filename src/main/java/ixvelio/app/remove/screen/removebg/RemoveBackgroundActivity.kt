package ixvelio.app.remove.screen.removebg

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.home.BaseActivity
import app.removebg.RemoveBackgroundViewModel
import base.ResultHost
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Remove background: hosts the flow's steps on the photo of the intent's data (the picked photo),
 * starting with the cut-out editor, from which the crop and edit-background steps open. The steps
 * share the activity's RemoveBgViewModel; the edit-background step's save shows the saved popup.
 */
class RemoveBackgroundActivity : BaseActivity(), ResultHost {

    /** Remove background's counter (title "remove_background"), shared with the steps. */
    override val viewModel: RemoveBackgroundViewModel by viewModel()

    val navController = NavController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
        val navigator = FragmentNavigator(this, R.id.nav_host_fragment)
        navController.navigatorProvider.addNavigator(navigator)
        FragmentNavigator.setViewNavController(findViewById(R.id.nav_host_fragment), navController)
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class))
        graph.addDestination(navigator.createDestination().apply {
            route = "editor"
            fragmentClass = RemoveBackgroundMainEditorFragment::class.java
        })
        graph.addDestination(navigator.createDestination().apply {
            route = "crop"
            fragmentClass = CropImageFragment::class.java
        })
        graph.addDestination(navigator.createDestination().apply {
            route = "edit_background/{editFilePath}"
            fragmentClass = EditBackgroundFragment::class.java
        })
        graph.setStartDestination("editor")
        navController.setGraph(graph, null)
    }

    /** The saved popup of BaseActivity (its services: remove background's). */
    override fun showSaveResult(savedUri: Uri, service: String) {
        showSaveImageResult(SaveImageResult(savedUri), null)
    }
}
