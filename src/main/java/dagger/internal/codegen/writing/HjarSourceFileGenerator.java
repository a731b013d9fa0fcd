/*
 * Wraps another SourceFileGenerator and reduces each top-level type it produces to the
 * declarations other code compiles against. topLevelTypes gets the delegate's builders, builds
 * each one and passes it to copyType. copyType copies the class header, then adds the non-private
 * methods (plus constructors of any access) through copyMethod, the non-private fields through
 * copyField, and every nested type through buildHjarType, which calls copyType again. Copied
 * non-constructor methods keep their signature but get no code, and copied fields get no
 * initializer. originatingElement is forwarded to the delegate unchanged.
 */
package dagger.internal.codegen.writing;

import com.google.common.collect.ImmutableList;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeSpec;

import dagger.internal.codegen.base.SourceFileGenerator;
import dagger.internal.codegen.extension.DaggerStreams;
import dagger.spi.shaded.androidx.room.compiler.processing.XElement;

import javax.lang.model.element.Modifier;

/**
 * A decorator of a {@link SourceFileGenerator} that generates header jars.
 *
 * <p>The header jars only include the API necessary for the classes to compile.
 */
public final class HjarSourceFileGenerator<T> extends SourceFileGenerator<T> {
  /**
   * Source of the full type builders and of the originating elements; it is also passed to the
   * superclass constructor.
   */
  public final SourceFileGenerator<T> delegate;

  public HjarSourceFileGenerator(SourceFileGenerator<T> delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  /** Creates a new {@link HjarSourceFileGenerator}. */
  public static <T> SourceFileGenerator<T> wrap(SourceFileGenerator<T> delegate) {
    return new HjarSourceFileGenerator<>(delegate);
  }

  /**
   * A private method is dropped unless it is a constructor, so a private constructor still appears
   * in the copy. For example, a private helper method is skipped, while a private no-argument
   * constructor is kept together with its body.
   */
  public static boolean isVisibleMethod(MethodSpec method) {
    return !method.modifiers.contains(Modifier.PRIVATE) || method.isConstructor();
  }

  public static boolean isVisibleField(FieldSpec field) {
    return !field.modifiers.contains(Modifier.PRIVATE);
  }

  /**
   * The builder kind decides how the name and return type are set: constructors take neither, and
   * other methods take the original name and return type. The modifiers, type variables,
   * parameters, exceptions, varargs flag and annotations are then copied in the same way for both
   * kinds.
   */
  public final MethodSpec copyMethod(MethodSpec method) {
    MethodSpec.Builder builder;
    if (method.isConstructor()) {
      builder = MethodSpec.constructorBuilder();
    } else {
      builder = MethodSpec.methodBuilder(method.name).returns(method.returnType);
    }
    if (method.isConstructor()) {
      // Only constructors keep their bodies; other methods are copied without code.
      builder.addCode(method.code);
    }
    return builder
        .addModifiers(method.modifiers)
        .addTypeVariables(method.typeVariables)
        .addParameters(method.parameters)
        .addExceptions(method.exceptions)
        .varargs(method.varargs)
        .addAnnotations(method.annotations)
        .build();
  }

  /**
   * The delegate's builders are converted one by one and kept in their original order in an
   * immutable list, so the list has as many entries as the delegate returned.
   */
  @Override
  public ImmutableList<TypeSpec.Builder> topLevelTypes(T key) {
    return delegate.topLevelTypes(key).stream()
        .map(this::toHjarBuilder)
        .collect(DaggerStreams.toImmutableList());
  }

  @Override
  public XElement originatingElement(T key) {
    return delegate.originatingElement(key);
  }

  /**
   * Only the type, name, modifiers and annotations are carried over, and no initializer is added,
   * so a field's value expression is not part of the copy.
   */
  public final FieldSpec copyField(FieldSpec field) {
    return FieldSpec.builder(
            field.type, field.name, field.modifiers.toArray(new Modifier[field.modifiers.size()]))
        .addAnnotations(field.annotations)
        .build();
  }

  private TypeSpec buildHjarType(TypeSpec type) {
    return copyType(type).build();
  }

  /**
   * copyType reads a finished TypeSpec, so the delegate's builder is built first. The copy is a
   * new builder and leaves the delegate's builder unchanged.
   */
  private TypeSpec.Builder toHjarBuilder(TypeSpec.Builder typeBuilder) {
    return copyType(typeBuilder.build());
  }

  /**
   * The copy always starts from classBuilder with the original name, supertypes, type variables,
   * modifiers and annotations.
   */
  public final TypeSpec.Builder copyType(TypeSpec type) {
    TypeSpec.Builder builder =
        TypeSpec.classBuilder(type.name)
            .addSuperinterfaces(type.superinterfaces)
            .addTypeVariables(type.typeVariables)
            .addModifiers(type.modifiers.toArray(new Modifier[type.modifiers.size()]))
            .addAnnotations(type.annotations);
    // Object is the default supertype, so it is left out; any other superclass is copied as it is.
    if (!type.superclass.equals(ClassName.OBJECT)) {
      builder.superclass(type.superclass);
    }
    type.methodSpecs.stream()
        .filter(HjarSourceFileGenerator::isVisibleMethod)
        .map(this::copyMethod)
        .forEach(builder::addMethod);
    type.fieldSpecs.stream()
        .filter(HjarSourceFileGenerator::isVisibleField)
        .map(this::copyField)
        .forEach(builder::addField);
    // Nested types go through the same filtering at every depth and are added in their original
    // order.
    type.typeSpecs.stream().map(this::buildHjarType).forEach(builder::addType);

    return builder;
  }
}
