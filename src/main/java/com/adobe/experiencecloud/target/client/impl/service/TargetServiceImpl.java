/*
 * Sends one batch mbox request to the Target edge as a JSON POST over HttpURLConnection and turns
 * the reply into a TargetResponseDTO. executeBatchMbox builds the URL from the cluster or client
 * id, then sendRequest serializes the DTO, writes it and returns the status code. A 200 reply goes
 * to parseSuccessResponse, and any other status goes to parseErrorResponse, which always throws.
 * All calls share one ObjectMapper, and parseSuccessResponse changes that mapper's configuration
 * on each call.
 */
package com.adobe.experiencecloud.target.client.impl.service;

import com.adobe.experiencecloud.target.client.impl.dto.TargetResponseDTO;
import com.adobe.experiencecloud.target.client.impl.exception.TargetClientException;
import com.adobe.experiencecloud.target.client.impl.model.TargetRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import lombok.extern.log4j.Log4j2;

/**
 *
 * Target Service Implementation
 *
 */
@Log4j2
public final class TargetServiceImpl implements TargetService {
	private static final String SECURE_PROTOCOL = "https://";
	private static final String PROTOCOL = "http://";
	private static final String HOST = "tt.omtrdc.net";
	private static final String PATH = "/rest/v2/batchmbox/";
	private static final String RESPONSE_PARSE_ERROR = "Unable to parse the response";
	private static final String CONTENT_TYPE_KEY = "Content-Type";
	private static final String CONTENT_TYPE_JSON = "application/json";
	private static final String SESSION_ID_KEY = "session-id";
	private static final String REQUEST_METHOD = "POST";
	private static final String EDGE_CLUSTER_PREFIX = "mboxedge";
	/**
	 * The connect timeout in milliseconds, used when the request's timeout is zero or negative.
	 */
	private static final int DEFAULT_CONNECTION_TIMEOUT = 5000;
	/**
	 * This mapper is shared by every call on this instance. Its NON_NULL setting means that null
	 * fields of the request DTO are left out of the JSON body.
	 */
	private ObjectMapper mapper;

	public TargetServiceImpl() {
		super();
		this.mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	}

	@Override
	public TargetResponseDTO executeBatchMbox(TargetRequest request) throws TargetClientException, IOException {

		// This is only assigned on HTTP 200. Any other status throws from parseErrorResponse, so
		// the method does not return normally in that case.
		TargetResponseDTO targetResponse = null;
		HttpURLConnection connection = null;

		try {
			String protocol = request.isSecure() ? SECURE_PROTOCOL : PROTOCOL;
			String url;
			// A non-blank cluster takes precedence over the client id. A null, empty or whitespace
			// cluster falls back to the client id.
			if (StringUtils.isNotBlank(request.getCluster())) {
				url = String.format("%s%s%s.%s%s", protocol, EDGE_CLUSTER_PREFIX, request.getCluster(), HOST, PATH);
			} else {
				url = String.format("%s%s.%s%s", protocol, request.getClientId(), HOST, PATH);
			}
			URL targetUrl = new URL(url);
			connection = (HttpURLConnection) targetUrl.openConnection();
			int responseCode = sendRequest(request, connection, mapper);
			// Only exactly 200 counts as success, so 201 or 204 also take the error path.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				targetResponse = parseSuccessResponse(connection, mapper);
				log.debug("Marketing client Response : URL {} SessionId - {} Message - {}", url, request.getSessionId(),
						targetResponse);
			} else {
				parseErrorResponse(connection);
			}

		} finally {
			// The connection stays null if building the URL or opening the connection failed.
			// Otherwise it is disconnected even when parsing or sending threw.
			if (connection != null) {
				connection.disconnect();
			}
		}
		return targetResponse;

	}

    /**
     * Read out the error response message
     *
     * @param urlConnection
     * @throws IOException
     * @throws TargetClientException
     */
    private void parseErrorResponse(HttpURLConnection urlConnection) throws IOException, TargetClientException {
        BufferedReader bufferedReader = null;
        StringBuilder response = new StringBuilder();
        try {
            // getErrorStream is null when the server sent no error body; that reads as an empty body.
            bufferedReader = new BufferedReader(new InputStreamReader(Objects.requireNonNullElse(urlConnection.getErrorStream(), InputStream.nullInputStream()), StandardCharsets.UTF_8.name()));
            String inputLine;
            // Lines are appended without separators, so line breaks in the error body are lost.
            while ((inputLine = bufferedReader.readLine()) != null) {
                response.append(inputLine);
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        // This is reached after any body has been read, including an empty one, so the method
        // never returns normally.
        throw new TargetClientException(String.format("Unable to Post - Response : %s ", response));
    }

    /**
     * Parse the response from the service into com.adobe.experiencecloud.target.client.impl.dto.TargetResponseDTO
     *
     * @param urlConnection
     * @param mapper
     * @return TargetResponseDTO
     * @throws IOException
     * @throws TargetClientException
     */
    private TargetResponseDTO parseSuccessResponse(HttpURLConnection urlConnection, ObjectMapper mapper) throws IOException, TargetClientException {
        StringBuilder response = new StringBuilder();
        BufferedReader bufferedReader = null;
        TargetResponseDTO targetResponse;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8.name()));
            String inputLine;
            while ((inputLine = bufferedReader.readLine()) != null) {
                response.append(inputLine);
            }
            bufferedReader.close();
            log.debug("Target Response message : {} ", response);
            // This is set on the shared mapper on every call, so JSON fields that
            // TargetResponseDTO does not declare are ignored instead of failing the parse.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            targetResponse = mapper.readValue(response.toString(), TargetResponseDTO.class);
        } catch (JsonParseException | JsonMappingException e) {
            // Malformed or unmappable JSON becomes a TargetClientException with a fixed message.
            // Other IOExceptions from reading propagate unchanged.
            throw new TargetClientException(RESPONSE_PARSE_ERROR);
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return targetResponse;
    }

    /**
     * @param request
     * @param urlConnection
     * @param mapper
     * @return int responseCode
     * @throws TargetClientException
     * @throws IOException
     */
    private int sendRequest(TargetRequest request, HttpURLConnection urlConnection, ObjectMapper mapper) throws TargetClientException, IOException {
        OutputStream outputStream = null;
        BufferedWriter writer = null;
        try {
            // Serializing happens first, so a DTO that cannot be written fails before any
            // connection settings are applied.
            String content = mapper.writeValueAsString(request.getRequest());
            log.debug("Target Request message : SessionId - {} Message - {}", request.getSessionId(), content);
            urlConnection.setRequestMethod(REQUEST_METHOD);
            // For example, a timeout of 0 or -1 becomes 5000 ms, and a timeout of 2000 is used as
            // given.
            urlConnection.setConnectTimeout(request.getTimeout() <= 0 ? DEFAULT_CONNECTION_TIMEOUT : request.getTimeout());
            urlConnection.setRequestProperty(CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
            urlConnection.setRequestProperty(SESSION_ID_KEY, request.getSessionId());
            // Output must be enabled before getOutputStream, or the body cannot be written.
            urlConnection.setDoOutput(true);
            outputStream = urlConnection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8.name()));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            throw new TargetClientException(e.getMessage());
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (writer != null) {
                writer.close();
            }
        }
        // This call is outside the try, so an IOException while reading the status propagates as
        // IOException rather than TargetClientException.
        return urlConnection.getResponseCode();
    }
}
