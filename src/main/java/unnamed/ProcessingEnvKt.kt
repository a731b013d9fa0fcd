/*
 * Adds XProcessingEnv helpers that look up types and type elements by JavaPoet TypeName,
 * XTypeName, qualified name string or KClass. It also has factories that build an environment
 * either from a KSP resolver, code generator and logger or from a javac ProcessingEnvironment,
 * each with an optional config. The find variants return null when a lookup fails. The require
 * variants either wrap a find in checkNotNull, which throws IllegalStateException with a message,
 * or call the environment's own require methods.
 */
package unnamed

import com.google.devtools.ksp.processing.CodeGenerator
import com.google.devtools.ksp.processing.KSPLogger
import com.google.devtools.ksp.processing.Resolver
import com.squareup.javapoet.ArrayTypeName
import com.squareup.javapoet.TypeName

import dagger.spi.shaded.androidx.room.compiler.codegen.XTypeName
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnvConfig
import dagger.spi.shaded.androidx.room.compiler.processing.XType
import dagger.spi.shaded.androidx.room.compiler.processing.XTypeElement

import javax.annotation.processing.ProcessingEnvironment

import kotlin.reflect.KClass

/**
 * Arrays look up their component type with findType and wrap the result with getArrayType; if the
 * component is not found, the result is null.
 */
fun XProcessingEnv.findTypeByTypeName(
    typeName: TypeName,
): XType? = when (typeName) {
    is ArrayTypeName -> {
        // look up the component type and wrap it in an array type
        findType(typeName.componentType)?.let { getArrayType(it) }
    }
    else -> {
        // Other names are looked up by their toString text. For example, a ClassName for
        // java.util.List gives "java.util.List", and a parameterized name includes its type
        // arguments in that text.
        findType(typeName.toString())
    }
}

/**
 * canonicalName is null for local and anonymous classes, so for those the !! throws
 * NullPointerException rather than the function returning null.
 */
fun XProcessingEnv.findTypeByKClass(
    klass: KClass<*>,
): XType? = findType(klass.java.canonicalName!!)

fun XProcessingEnv.findTypeElementByTypeName(
    typeName: TypeName,
): XTypeElement? = findTypeElement(typeName.toString())

fun XProcessingEnv.findTypeElementByKClass(
    klass: KClass<*>,
): XTypeElement? = findTypeElement(klass.java.canonicalName!!)

/**
 * Resolves the given name through requireType and wraps the result in an array type, so the name
 * passed in is the element type, not the array type.
 */
fun XProcessingEnv.requireArrayType(typeName: TypeName) = getArrayType(
    requireType(typeName)
)

/**
 * Throws IllegalStateException with the type name when findType returns null.
 */
fun XProcessingEnv.requireTypeByTypeName(
    typeName: TypeName,
): XType = checkNotNull(findType(typeName)) {
    "cannot find required type $typeName"
}

/**
 * Primitives always resolve through their Java name. Other types use the form the active backend
 * reads: the Java TypeName under JAVAC, and the text of the Kotlin name under KSP.
 */
fun XProcessingEnv.requireTypeByXTypeName(
    typeName: XTypeName,
): XType = if (typeName.isPrimitive) {
    requireType(typeName.java)
} else when (backend) {
    XProcessingEnv.Backend.JAVAC -> requireType(typeName.java)
    XProcessingEnv.Backend.KSP -> requireType(typeName.kotlin.toString())
}

/**
 * Works like the TypeName variant but takes a qualified name string directly.
 */
fun XProcessingEnv.requireTypeByName(
    qName: String,
): XType = checkNotNull(findType(qName)) {
    "cannot find required type $qName"
}

fun XProcessingEnv.requireTypeByKClass(
    klass: KClass<*>,
): XType = requireType(klass.java.canonicalName!!)

fun XProcessingEnv.requireTypeElementByTypeName(
    typeName: TypeName,
): XTypeElement = requireTypeElement(typeName.toString())

/**
 * The failure message here says "type element" rather than "type", which helps tell the two
 * lookups apart.
 */
fun XProcessingEnv.requireTypeElementByName(
    qName: String,
): XTypeElement = checkNotNull(findTypeElement(qName)) {
    "Cannot find required type element $qName"
}

fun XProcessingEnv.requireTypeElementByKClass(
    klass: KClass<*>,
): XTypeElement = requireTypeElement(klass.java.canonicalName!!)

//Factory
fun createKspEnv(
    options: Map<String, String>,
    resolver: Resolver,
    codeGenerator: CodeGenerator,
    logger: KSPLogger,
): XProcessingEnv = XProcessingEnv.create(options, resolver, codeGenerator, logger)

/**
 * The WithConfig factories pass an XProcessingEnvConfig through to XProcessingEnv.create; the
 * others leave the config out.
 */
fun createKspEnvWithConfig(
    options: Map<String, String>,
    resolver: Resolver,
    codeGenerator: CodeGenerator,
    logger: KSPLogger,
    config: XProcessingEnvConfig,
): XProcessingEnv = XProcessingEnv.create(options, resolver, codeGenerator, logger, config)

fun createJavacEnv(
    delegate: ProcessingEnvironment,
): XProcessingEnv = XProcessingEnv.create(delegate)

fun createJavacEnvWithConfig(
    delegate: ProcessingEnvironment,
    config: XProcessingEnvConfig,
): XProcessingEnv = XProcessingEnv.create(delegate, config)
