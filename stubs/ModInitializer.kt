// Stand-in for Fabric Loader's entrypoint type, which no registry here serves.
package net.fabricmc.api

interface ModInitializer { fun onInitialize() }
