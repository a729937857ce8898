/*
 * Exercises the four constraint annotations through a plain Bean Validation validator, while a
 * Spring context from validate-test.xml stays open for the bean-backed checks. Each test builds a
 * small annotated bean, validates it, and compares the sorted "path:message" strings that check
 * produces. Type-level violations carry an empty path, so they read as ":message".
 */
package cn.com.pellevio.fw.validate;

import static org.junit.Assert.assertEquals;

import cn.com.pellevio.fw.commons.FormatType;
import cn.com.pellevio.fw.validate.annotation.AssertCheck;
import cn.com.pellevio.fw.validate.annotation.ClassCheck;
import cn.com.pellevio.fw.validate.annotation.FormatCheck;
import cn.com.pellevio.fw.validate.annotation.ServiceCheck;

import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintValidatorContext;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ValidatorTest {

	/**
	 * Opened once before all tests and closed after them, so it is open whenever a ServiceCheck
	 * constraint is validated.
	 */
	private static ClassPathXmlApplicationContext context;
	private static Validator validator;

	@BeforeClass
	public static void setUp() {
		context = new ClassPathXmlApplicationContext("validate-test.xml");
		validator = Validation.buildDefaultValidatorFactory().getValidator();
	}

	@AfterClass
	public static void tearDown() {
		context.close();
	}

	/** Sorted "path:message" of each violation. */
	private static Set<String> check(Object bean) {
		// A TreeSet sorts the entries, so the toString comparisons do not depend on the order in
		// which validate returns violations.
		Set<String> result = new TreeSet<String>();
		for (ConstraintViolation<Object> v : validator.validate(bean)) {
			result.add(v.getPropertyPath() + ":" + v.getMessage());
		}
		return result;
	}

	public static class NameProvider implements ValidateProvider<Named> {
		@Override
		public boolean validate(Named bean, ConstraintValidatorContext context) {
			// Only a non-null name passes, so ByClass(null) yields one violation.
			return bean.name != null;
		}
	}

	public static class Named {
		String name;

		Named(String name) {
			this.name = name;
		}
	}

	@ClassCheck(NameProvider.class)
	public static class ByClass extends Named {
		ByClass(String name) {
			super(name);
		}
	}

	@ServiceCheck("nameService")
	public static class ByService extends Named {
		ByService(String name) {
			super(name);
		}
	}

	/**
	 * The tests expect the context to hold no bean with this id, yet they still demand exactly one
	 * violation.
	 */
	@ServiceCheck("noSuchService")
	public static class ByMissingService {
	}

	/**
	 * The class-level expression, with the bean under alias p, decides the result. When it is
	 * false, the test expects each field marked with a bare AssertCheck to report its own message.
	 * For example, Person(10, 18) gives both an age and a min violation.
	 */
	@AssertCheck(alias = "p", value = "${(p.age >= p.min)?c}")
	public static class Person {
		@AssertCheck(message = "too young")
		private int age;
		@AssertCheck(message = "below min")
		private int min;

		Person(int age, int min) {
			this.age = age;
			this.min = min;
		}

		public int getAge() {
			return age;
		}

		public int getMin() {
			return min;
		}
	}

	@AssertCheck
	public static class Range {
		/**
		 * Field-level expressions are judged one by one. Range(-1, 2) fails only low, since 2 >
		 * -1, and Range(3, 2) fails only high. Without an alias, the bean is reached as bean.
		 */
		@AssertCheck(alias = "r", value = "${(r.low >= 0)?c}", message = "negative")
		private int low;
		@AssertCheck(value = "${(bean.high > bean.low)?c}", message = "not above low")
		private int high;

		Range(int low, int high) {
			this.low = low;
			this.high = high;
		}

		public int getLow() {
			return low;
		}

		public int getHigh() {
			return high;
		}
	}

	/**
	 * Names a property the class lacks; the test expects one type-level violation with the default
	 * message and none from the bare field-level check.
	 */
	@AssertCheck("${bean.missing?c}")
	public static class Unreadable {
		@AssertCheck
		private int value;
	}

	public static class Formats {
		@FormatCheck(type = FormatType.DATE, value = "yyyy-MM-dd")
		String date;
		@FormatCheck("^[0-9]+$")
		String code;
		@FormatCheck(type = FormatType.EL)
		String el;
		@FormatCheck(value = "^[0-9]+$", reverse = true)
		String notCode;
		@FormatCheck(type = FormatType.EL, reverse = true)
		String notEl;

		Formats(String date, String code, String el, String notCode, String notEl) {
			this.date = date;
			this.code = code;
			this.el = el;
			this.notCode = notCode;
			this.notEl = notEl;
		}
	}

	@Test
	public void assertCheckReportsEveryAnnotatedFieldWhenExpressionIsFalse() {
		assertEquals(0, check(new Person(20, 18)).size());
		assertEquals("[age:too young, min:below min]", check(new Person(10, 18)).toString());
	}

	@Test
	public void assertCheckUsesEachFieldsOwnExpression() {
		assertEquals(0, check(new Range(1, 2)).size());
		assertEquals("[low:negative]", check(new Range(-1, 2)).toString());
		assertEquals("[high:not above low]", check(new Range(3, 2)).toString());
	}

	@Test
	public void assertCheckFailsWhenTheExpressionCannotBeEvaluated() {
		assertEquals("[:断言校验失败]", check(new Unreadable()).toString());
	}

	@Test
	public void classCheckAsksTheNamedProviderClass() {
		assertEquals(0, check(new ByClass("a")).size());
		assertEquals("[:校验失败]", check(new ByClass(null)).toString());
	}

	@Test
	public void serviceCheckAsksTheSpringBean() {
		assertEquals(0, check(new ByService("a")).size());
		assertEquals("[:校验失败]", check(new ByService(null)).toString());
	}

	@Test
	public void serviceCheckFailsForABeanTheContextLacks() {
		assertEquals(1, check(new ByMissingService()).size());
	}

	@Test
	public void formatCheckMatchesByTypeAndReverseInverts() {
		assertEquals(0, check(new Formats("2020-01-31", "123", "${a}", "abc", "plain")).size());
		// The second bean inverts every case. 2020-02-30 is not a real date and must be refused,
		// and the reversed fields now hold values that match.
		assertEquals("[code:格式不正确, date:格式不正确, el:格式不正确, notCode:格式不正确, notEl:格式不正确]",
				check(new Formats("2020-02-30", "12a", "plain", "123", "${a}")).toString());
	}

	@Test
	public void formatCheckPassesBlankValues() {
		// Blank, empty and null values pass every check, reversed ones included.
		assertEquals(0, check(new Formats(" ", "", null, " ", "")).size());
	}

}
