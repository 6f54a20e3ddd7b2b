package editor

/** What a tool left besides its image. */
class ToolResult
