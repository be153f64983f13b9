/*
 * Does a caller's part: asks the batch mbox service for the content of the mboxes named on the
 * command line, prints it, then asks again as the same visitor on the edge cluster that answered.
 * Arguments: the client id, then one or more mbox names.
 */
package example;

import com.adobe.experiencecloud.target.client.impl.dto.TargetClientRequestDTO;
import com.adobe.experiencecloud.target.client.impl.dto.TargetResponseDTO;
import com.adobe.experiencecloud.target.client.impl.exception.TargetClientException;
import com.adobe.experiencecloud.target.client.impl.helper.MarketingClientHelper;
import com.adobe.experiencecloud.target.client.impl.model.TargetMboxResponse;
import com.adobe.experiencecloud.target.client.impl.model.TargetRequest;
import com.adobe.experiencecloud.target.client.impl.service.TargetService;
import com.adobe.experiencecloud.target.client.impl.service.TargetServiceImpl;
import com.adobe.experiencecloud.target.client.model.EndUserIds;
import com.adobe.experiencecloud.target.client.model.IdResponse;
import com.adobe.experiencecloud.target.client.model.MboxRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BatchMboxExample {

    public static void main(String[] args) throws TargetClientException, IOException {
        String clientId = args[0];
        // Both calls send this session id.
        String sessionId = UUID.randomUUID().toString();
        List<MboxRequest> mboxes = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            // indexId is the mbox's position among the names, from 0 for args[1]. With no names,
            // the list is empty.
            mboxes.add(MboxRequest.builder().indexId(i - 1).mbox(args[i]).build());
        }
        TargetService service = new TargetServiceImpl();

        TargetResponseDTO first = service.executeBatchMbox(TargetRequest.builder().clientId(clientId).sessionId(sessionId)
                .request(TargetClientRequestDTO.builder().client(clientId).mboxes(mboxes).build()).build());
        for (TargetMboxResponse mbox : first.getMboxResponses()) {
            System.out.println(mbox.getMbox() + ": " + mbox.getContent());
        }

        IdResponse id = first.getId();
        // The tntId's own cluster wins. The edge host's cluster is used only when the tntId gives
        // none: "abc.35_0" gives "35", and a blank tntId with "mboxedge28…" gives "28".
        String cluster = MarketingClientHelper.getCluster(id.getTntId(), MarketingClientHelper.extractClusterFromEdgeHost(first.getEdgeHost()));
        // Sends back the ids the first response returned, so the second call is made as the same
        // visitor.
        EndUserIds visitor = EndUserIds.builder().tntId(id.getTntId()).thirdPartyId(id.getThirdPartyId())
                .marketingCloudVisitorId(id.getMarketingCloudVisitorId()).build();
        TargetResponseDTO second = service.executeBatchMbox(TargetRequest.builder().clientId(clientId).sessionId(sessionId).cluster(cluster)
                .request(TargetClientRequestDTO.builder().client(clientId).id(visitor).mboxes(mboxes).build()).build());
        System.out.println("Second call answered by " + second.getEdgeHost());
    }
}
