/*
 * An exception type that carries an optional message and no cause.
 */
package cn.dortarex.generator

/**
 * The message comes from overriding the getter, not from the superclass constructor.
 */
class GeneratorException(override val message: String? = null) : Exception()
