/*
 * Serializable test bean with a String name and a nullable Integer age. The tests use null ages
 * for sorting and grouping, and the no-argument constructor for empty copy targets.
 */
package cn.com.pellevio.fw.commons;

import java.io.Serializable;

public class Person implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Integer age;

    public Person() {
    }

    public Person(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
