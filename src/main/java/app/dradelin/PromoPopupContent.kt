/*
 * Draws a limited-time deal popup in Compose from OnboardingUiState, which supplies the discount
 * and expiry date, and from two callbacks. The body stacks a tinted header with gradient title
 * text, a row pairing a tag image with the discount and its enlarged percentage, an expiry line
 * with the date highlighted, and a claim button. The outer layout puts a background image in a
 * padded Box, with a translucent circular close button at its top end. A white rounded card at the
 * bottom draws the body by invoking a fresh instance. The close button calls only onDismiss, while
 * the claim button calls onDismiss and then onConfirm.
 */
package app.dradelin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.formatDate
import richtext.highlightPart
import ixvelio.app.remove.R

// Variant 0 is the deal card body, any other variant is the full popup around it.
class PromoPopupContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val state: OnboardingUiState,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the body, so the wrapper's nested call with 0 stops after one level; any
        // other value, not just 1, selects the wrapper.
        when (variant) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the top corners are rounded and there is no bottom padding, so the header's
                // tint runs straight into the strip below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFFFCDCD), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.popup_limited_deal_happy_new_year),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFF8F282B),
                                    Color(0xFFF75151),
                                    Color(0xFFD99A3D),
                                    Color(0xFF325863),
                                )
                            )
                        ),
                    )
                }

                // Box overlays its children, so the 12dp strip in the header tint sits behind the
                // top of the discount column and carries the header color under it without pushing
                // the column down.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(Color(0xFFFFCDCD))
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.limited_deal_pro_tag),
                                contentDescription = null,
                            )
                            // Formats the discount with no decimals plus a percent sign, rounding
                            // half up: 30.0 gives "30%" and 12.5 gives "13%". highlightPart
                            // receives it as the part to style within the full common_discount
                            // text.
                            val percent = String.format("%.0f%%", state.discount)
                            Text(
                                text = highlightPart(
                                    stringResource(R.string.common_discount, state.discount),
                                    percent,
                                    SpanStyle(
                                        brush = Brush.horizontalGradient(
                                            listOf(
                                                Color(0xFFF0A93F),
                                                Color(0xFFFF4C4C),
                                                Color(0xFFDB090F),
                                            )
                                        ),
                                        fontSize = 58.sp,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                ),
                                style = MaterialTheme.typography.displaySmall,
                            )
                        }

                        // The same formatted date string goes into the expiration text and to
                        // highlightPart as the part to color, so the two match.
                        val date = formatDate(LocalContext.current, state.expiryDate)
                        Text(
                            text = highlightPart(
                                stringResource(R.string.popup_limited_deal_to_expiration_date, date),
                                date,
                                SpanStyle(color = Color(0xFFF75151)),
                            ),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                Spacer(Modifier.height(10.dp))
                // contentPadding is zeroed so the label from PromoPopupSlots.claimLabel fills the
                // 49dp-high button without the default inner padding.
                Button(
                    onClick = {
                        onDismiss()
                        onConfirm()
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(49.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFBE272C)),
                    contentPadding = PaddingValues(),
                    content = PromoPopupSlots.claimLabel,
                )
                Spacer(Modifier.height(16.dp))
            }

            else -> Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                // The image sets the Box's size. Its 11dp top padding leaves room where the
                // top-end close button overlaps, and its 216dp bottom padding extends the Box
                // below the image, where the bottom-aligned card is drawn.
                Image(
                    painter = painterResource(R.drawable.lunar_new_year_limited_deal_popup),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 11.dp, bottom = 216.dp),
                )
                // A 40% opaque black circle in the top-end corner whose click calls only
                // onDismiss; its icon comes from PromoPopupSlots.closeIcon.
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = CircleShape,
                    color = Color.Black.copy(alpha = 0.4f),
                    content = PromoPopupSlots.closeIcon,
                )
                // Declared after the image, so it draws on top of it.
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = Color.White,
                ) {
                    // Builds a variant-0 instance with the same callbacks and state and invokes it
                    // at once, so the card shows the same body as a direct variant-0 call.
                    PromoPopupContent(onDismiss, onConfirm, state, 0)()
                }
            }
        }
    }
}
