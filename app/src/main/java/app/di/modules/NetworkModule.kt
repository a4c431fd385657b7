/*
 * Exposes the Koin module holding the networking singletons from NetworkModuleDefinition.
 */
package app.di.modules

import org.koin.dsl.module

val networkModule = module(moduleDeclaration = NetworkModuleDefinition)
