// Stands in for androidx.navigation:navigation-fragment's NavHostFragment (Android-only AAR): named by a layout's
// FragmentContainerView with app:navGraph, it reads that navigation resource (fragment destinations with their
// arguments and actions, the start destination) into a NavGraph and shows its destinations in its own view
// through FragmentNavigator.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.registerNavAction
import org.xmlpull.v1.XmlPullParser

class NavHostFragment : Fragment() {
    private var graphRes = 0
    val navController = NavController()

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        for (i in 0 until attrs.attributeCount) if (attrs.getAttributeName(i) == "navGraph") graphRes = attrs.getAttributeResourceValue(i, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navigator = FragmentNavigator(requireActivity(), view.id)
        navController.navigatorProvider.addNavigator(navigator)
        FragmentNavigator.setViewNavController(view, navController)
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class))
        val parser = resources.getXml(graphRes)
        var start = 0
        var destination: FragmentNavigator.Destination? = null
        var destinationId = 0
        fun attr(name: String) = (0 until parser.attributeCount).firstOrNull { parser.getAttributeName(it) == name }
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Setting a route (and each argument added to it) renumbers the destination: its resource id is put back last.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "fragment") destination?.let { it.id = destinationId; graph.addDestination(it) }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "navigation" -> start = parser.getAttributeResourceValue(attr("startDestination")!!, 0)
                "fragment" -> destination = navigator.createDestination().apply {
                    id = parser.getAttributeResourceValue(attr("id")!!, 0)
                    destinationId = id
                    // Unlike the library, which leaves XML destinations without routes, this stub
                    // names each one by its resource entry name plus /{name} per argument, and
                    // picks the start destination by that route.
                    route = resources.getResourceEntryName(id)
                    className = parser.getAttributeValue(attr("name")!!)
                }
                "action" -> registerNavAction(parser.getAttributeResourceValue(attr("id")!!, 0), parser.getAttributeResourceValue(attr("destination")!!, 0))
                "argument" -> destination!!.apply {
                    val name = parser.getAttributeValue(attr("name")!!)
                    route += "/{$name}"
                    // Here any argType except integer gives a String argument, and a missing
                    // argType throws; the library supports boolean, float, long, reference and
                    // more, and infers a missing type from the default value.
                    addArgument(name, NavArgument.Builder().setType(if (parser.getAttributeValue(attr("argType")!!) == "integer") NavType.IntType else NavType.StringType).build())
                }
            }
        }
        graph.setStartDestination(resources.getResourceEntryName(start))
        navController.setGraph(graph, null)
    }
}
