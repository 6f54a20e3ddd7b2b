// media3's parser exceptions under shrunk names.
package decode
class ConfigException : Exception()
class DataException : Exception()
class FormatException : Exception()
class SourceException : Exception()
class StreamException : Exception()
class TrackException : Exception()
