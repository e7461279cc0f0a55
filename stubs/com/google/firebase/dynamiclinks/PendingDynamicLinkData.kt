// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (sign-in SDK): the deep link a dynamic link opened the app with.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
