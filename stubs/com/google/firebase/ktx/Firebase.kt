// Stand-in for firebase-common-ktx's com.google.firebase.ktx.Firebase (the older Kotlin entry point): the same Firebase object.
package com.google.firebase.ktx

typealias Firebase = com.google.firebase.Firebase
