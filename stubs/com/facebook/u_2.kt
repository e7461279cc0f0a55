// Stand-in for the Facebook SDK's R8-renamed GraphRequest.Callback (no caller reads a response here).
package com.facebook

interface u_2
