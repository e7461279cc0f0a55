// Stand-ins for Coil's R8-renamed decoder factories: w_2 ImageDecoder (API 28+), s_2 GIF, f0_2 SVG,
// g0_2 video frames. Registered in the image loader's components.
package c9

class w_2
class s_2
class f0_2
class g0_2
