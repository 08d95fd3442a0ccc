-- payments of an order (DrugOrderPayType)
CREATE TABLE IF NOT EXISTS ps_drug_order_pay_type (
  id VARCHAR(64) NOT NULL,
  order_id VARCHAR(255) NULL,
  trade_no VARCHAR(255) NULL,
  pay_time DATETIME NULL,
  deal_seq VARCHAR(255) NULL,
  pay_type VARCHAR(255) NULL,
  pay_amount DOUBLE NULL,
  PRIMARY KEY (id),
  KEY idx_pay_type_order (order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
