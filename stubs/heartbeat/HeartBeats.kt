// Firebase's heartbeat pieces (not served): publishers a container collects, the shared store, and the
// info object made from both.
package heartbeat

interface HeartBeatSource

interface HeartBeatPublisher

class HeartBeatStore(@JvmField val kind: Int) {
    companion object { @JvmField var instance: HeartBeatStore? = null }
}

class HeartBeatInfo(@JvmField val publishers: Set<*>, @JvmField val store: HeartBeatStore)
