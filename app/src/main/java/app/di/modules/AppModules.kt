/*
 * Builds three Koin modules, each filled by running one ModuleDefinition object as that module's
 * declaration block.
 */
package app.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    val repositoryModule: Module = module(moduleDeclaration = ModuleDefinition.DATA_MODULE)
    val dataSourceModule: Module = module(moduleDeclaration = ModuleDefinition.FACTORY_MODULE)
    val databaseModule: Module = module(moduleDeclaration = ModuleDefinition.SINGLE_MODULE)
}
