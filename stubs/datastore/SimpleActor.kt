// DataStore's SimpleActor (its queue is private in the library): the message queue that its
// completion handler closes and drains.
package datastore

import channels.Channel

class SimpleActor {
    val messageQueue = Channel()
}
