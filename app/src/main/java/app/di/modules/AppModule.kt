/*
 * Exposes the app-wide Koin module built from AppModuleDefinition's registrations.
 */
package app.di.modules

import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModuleDefinition)
