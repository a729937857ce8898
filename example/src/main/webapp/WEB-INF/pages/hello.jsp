<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<html>
<body>
<h1><spring:message code="hello.title"/></h1>
<p>token: ${sessionScope['']}</p>
</body>
</html>
