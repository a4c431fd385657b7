package app.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    /**
     * Each Module is built once, when AppModules is first accessed.
     */
    val dataModule: Module = module(moduleDeclaration = ModuleDefinition.DATA_MODULE)
    val factoryModule: Module = module(moduleDeclaration = ModuleDefinition.FACTORY_MODULE)
    val singleModule: Module = module(moduleDeclaration = ModuleDefinition.SINGLE_MODULE)
}
