// Stand-in for androidx.fragment's R8-renamed transition effect (t.f_2), handed with the two operations to the shared-element callback runnable, which reads nothing of it.
package t

class f_2
