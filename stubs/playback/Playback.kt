// media3's analytics collector and listener (the ActionDispatcher's ListenerSet events name them).
package playback

class EventCollector

interface EventListener
