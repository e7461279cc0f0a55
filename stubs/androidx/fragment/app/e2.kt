// Stand-in for androidx.fragment's R8-renamed SpecialEffectsControllerFactory (e2): the merged class app.sdk.SdkUtils
// implements it and SharedHelpers.getSpecialEffectsController takes one; neither calls a member of it, so it names none.
package androidx.fragment.app

interface e2
