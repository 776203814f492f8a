package org.branelia.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Level Enum</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see org.branelia.model.ModelPackage#getLevelEnum()
 * @model
 * @generated
 */
public final class LevelEnum extends AbstractEnumerator {
	/**
	 * The '<em><b>SUBFUNCTION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUBFUNCTION_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SUBFUNCTION = 0;

	/**
	 * The '<em><b>USER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #USER_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int USER = 1;

	/**
	 * The '<em><b>BUSINESS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS_LITERAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BUSINESS = 2;

	/**
	 * The '<em><b>SUBFUNCTION</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUBFUNCTION
	 * @generated
	 * @ordered
	 */
	public static final LevelEnum SUBFUNCTION_LITERAL = new LevelEnum(SUBFUNCTION, "SUBFUNCTION", "SUBFUNCTION");

	/**
	 * The '<em><b>USER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #USER
	 * @generated
	 * @ordered
	 */
	public static final LevelEnum USER_LITERAL = new LevelEnum(USER, "USER", "USER");

	/**
	 * The '<em><b>BUSINESS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUSINESS
	 * @generated
	 * @ordered
	 */
	public static final LevelEnum BUSINESS_LITERAL = new LevelEnum(BUSINESS, "BUSINESS", "BUSINESS");

	/**
	 * An array of all the '<em><b>Level Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LevelEnum[] VALUES_ARRAY =
		new LevelEnum[] {
			SUBFUNCTION_LITERAL,
			USER_LITERAL,
			BUSINESS_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Level Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LevelEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Level Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LevelEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LevelEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Level Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LevelEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LevelEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Level Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LevelEnum get(int value) {
		switch (value) {
			case SUBFUNCTION: return SUBFUNCTION_LITERAL;
			case USER: return USER_LITERAL;
			case BUSINESS: return BUSINESS_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LevelEnum(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LevelEnum
