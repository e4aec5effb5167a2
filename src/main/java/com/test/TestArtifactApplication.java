/*
 * Starts the Spring Boot application, which scans this package for components such as the REST
 * controller.
 */
package com.test;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TestArtifactApplication {
	public static void main(String[] args) {
		SpringApplication.run(TestArtifactApplication.class, args);
	}

}
