/*
 * A bare Fragment subclass: EventDispatcher kind 26 opens links through it.
 */
package web

import androidx.fragment.app.Fragment

class WebLinkFragment : Fragment()
