package link

import androidx.fragment.app.Fragment

/** A page whose links open outside the app. */
class ExternalLinkFragment : Fragment()

/** A page whose links open in the browser. */
class BrowserLinkFragment : Fragment()
