// Stand-in for Glide's BitmapPool (R8-renamed ua.a_2; Glide is not on the class path); none of its members are
// called, so it names none.
package ua

interface a_2
