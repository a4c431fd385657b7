/*
 * Creates viewModelModule by running ViewModelModuleDefinition as its declaration block.
 */
package app.di.modules

import org.koin.dsl.module

val viewModelModule = module(moduleDeclaration = ViewModelModuleDefinition)
