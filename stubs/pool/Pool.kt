// A shrunk pool's config and entry.
package pool
class PoolConfig
class PoolEntry(val config: PoolConfig, val dependency: deps.Dependency)
