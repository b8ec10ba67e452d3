// Stand-in for the analytics connector's relay (library code): it hands each event's bundle to its listener.
package eventbridge

import events.BundleListener

class BundleRelay(val listener: BundleListener)
