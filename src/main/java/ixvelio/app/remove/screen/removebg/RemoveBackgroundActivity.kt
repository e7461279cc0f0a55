package ixvelio.app.remove.screen.removebg

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.home.BaseActivity
import base.ResultHost
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Remove background: hosts the flow's steps on the photo of the intent's data (the picked photo),
 * starting with the cut-out editor, from which the crop step opens. The steps share the activity's
 * RemoveBgViewModel.
 */
class RemoveBackgroundActivity : BaseActivity(), ResultHost {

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
        graph.setStartDestination("editor")
        navController.setGraph(graph, null)
    }

    /** The saved popup of BaseActivity (its services: remove background's). */
    override fun showSaveResult(savedUri: Uri, service: String) {
        showSaveImageResult(SaveImageResult(savedUri), null)
    }
}
