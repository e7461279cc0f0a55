// Stand-in for an SDK's R8-renamed metadata value (rh.a_2) that the merged class app.sdk.SdkUtils pairs with a
// name (lh.d_2); nothing reads inside it here.
package rh

class a_2
