// Stand-in for androidx.loader's R8-renamed LoaderManagerImpl.LoaderViewModel (g5.e_2): the view model that
// keeps an activity's loaders across configuration changes; no loader is started here, so it holds none.
package g5

import androidx.lifecycle.ViewModel

class e_2 : ViewModel()
